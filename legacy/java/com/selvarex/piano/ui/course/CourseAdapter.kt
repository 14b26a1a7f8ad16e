/*
 * Shows CourseInfo items in a RecyclerView, inflating one ItemCourseBinding row per holder.
 * ListAdapter diffs each submitted list with CourseDiff, and every bind passes the pick listener
 * down to the holder.
 */
package com.selvarex.piano.ui.course

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.selvarex.piano.databinding.ItemCourseBinding

class CourseAdapter(private val coursePickListener: CoursePickListener) :
    ListAdapter<CourseInfo, CourseViewHolder>(CourseDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        val binding =
            ItemCourseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CourseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        // Each bind hands the row its current item, so a click reports the item now shown there.
        holder.binding(getItem(position), coursePickListener)
    }

    interface CoursePickListener {
        fun onCoursePicked(courseInfo: CourseInfo)
    }
}
