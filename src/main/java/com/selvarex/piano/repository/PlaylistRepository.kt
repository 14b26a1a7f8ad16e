/*
 * Builds lesson and course lists from object-storage listings. Each listing drops its first entry,
 * the remaining paths are grouped into numbered chunks, and each chunk becomes a LearnInfo or
 * CourseInfo whose title and picture come from ten-item lists indexed by chunk number.
 * obtainPlayUrl only asks ossCloud for a temporary URL for a path.
 */
package com.selvarex.piano.repository

import com.selvarex.piano.R
import com.selvarex.piano.oss.OSSCloud
import com.selvarex.piano.ui.course.CourseInfo
import com.selvarex.piano.ui.learn.LearnInfo
import javax.inject.Inject

class PlaylistRepository @Inject constructor(
    private val ossCloud: OSSCloud,
) {
    private val learnPath = "contrast_piano/小汤1汤普森简易钢琴教程第1册/"
    private val titles = listOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十")
    private val learnRes = listOf(
        R.drawable.pic_learn_1,
        R.drawable.pic_learn_2,
        R.drawable.pic_learn_3,
        R.drawable.pic_learn_4,
        R.drawable.pic_learn_5,
        R.drawable.pic_learn_6,
        R.drawable.pic_learn_7,
        R.drawable.pic_learn_8,
        R.drawable.pic_learn_9,
        R.drawable.pic_learn_10,
    )
    private val coursePath = "contrast_piano/小汤2普森简易钢琴教程第2册/"
    private val course1Path = "contrast_piano/小汤3汤普森简易钢琴教程第3册/"

    fun obtainPlayUrl(path: String) = ossCloud.obtainTemporary(path)

    fun obtainLearnList(): List<LearnInfo> {
        val allList = ossCloud.obtainList(learnPath).toMutableList()
        // Removing the first entry throws IndexOutOfBoundsException when the listing is empty.
        allList.removeAt(0)

        // Five entries per lesson; from entry 50 on the lesson index is shifted back by one
        val dayList = allList.mapIndexed { index, path ->
            val day = if (index >= 50) index / 5 - 1 else index / 5
            path to day
        }.groupBy { it.second }.mapValues { entry -> entry.value.map { it.first } }

        return dayList.map { entry ->
            LearnInfo(
                title = "第${titles[entry.key]}课",
                drawableRes = learnRes[entry.key],
                detail = "你好，钢琴初级请多指教",
                urls = entry.value,
            )
        }
    }

    fun obtainCourseList(): List<CourseInfo> {
        val allList = ossCloud.obtainList(coursePath).toMutableList()
        allList.removeAt(0)

        val allList1 = ossCloud.obtainList(course1Path).toMutableList()
        allList1.removeAt(0)

        // Ten paths per course across both books combined: index 25 goes to course 2, and more
        // than 100 paths would index past the titles.
        val dayList = allList.plus(allList1).mapIndexed { index, path ->
            val day = index / 10
            path to day
        }.groupBy { it.second }.mapValues { entry -> entry.value.map { it.first } }

        return dayList.map { entry ->
            CourseInfo(
                name = "课程\n（${titles[entry.key]}）",
                urls = entry.value,
            )
        }
    }
}
