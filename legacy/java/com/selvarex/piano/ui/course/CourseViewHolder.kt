/*
 * Row holder that shows a course name and reports taps on its image to the listener.
 */
package com.selvarex.piano.ui.course

import androidx.recyclerview.widget.RecyclerView
import com.selvarex.piano.databinding.ItemCourseBinding

class CourseViewHolder(private val binding: ItemCourseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun binding(courseInfo: CourseInfo, coursePickListener: CourseAdapter.CoursePickListener) {
        binding.name.text = courseInfo.name
        // The click listener is replaced on every bind, so a recycled row never reports its
        // previous course.
        binding.image.setOnClickListener { coursePickListener.onCoursePicked(courseInfo) }
    }
}
