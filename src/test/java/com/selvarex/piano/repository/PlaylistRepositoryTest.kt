/*
 * Checks how PlaylistRepository splits stored episode files into lessons and courses. The storage
 * server is filled with 53 files in the lesson folder and with 25 and 15 in the two course
 * folders.
 */
package com.selvarex.piano.repository

import androidx.test.core.app.ApplicationProvider
import com.selvarex.piano.StorageStandIn
import com.selvarex.piano.oss.OSSCloud
import java.nio.file.Files
import java.nio.file.Path
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaylistRepositoryTest {
    private val learn = "contrast_piano/小汤1汤普森简易钢琴教程第1册"
    private val course = "contrast_piano/小汤2普森简易钢琴教程第2册"
    private val course1 = "contrast_piano/小汤3汤普森简易钢琴教程第3册"

    @get:Rule
    val storage = StorageStandIn { bucket ->
        for ((folder, count) in listOf(learn to 53, course to 25, course1 to 15)) {
            val dir = Files.createDirectories(bucket.resolve(folder))
            // Two-digit names keep name order equal to number order: 7 becomes 07.mp4, which sorts
            // before 10.mp4, whereas 7.mp4 would sort after it.
            for (i in 1..count) Files.writeString(dir.resolve("%02d.mp4".format(i)), "$i")
        }
    }

    private val repository = PlaylistRepository(OSSCloud(ApplicationProvider.getApplicationContext()))

    private fun episodes(folder: String, numbers: IntRange) = numbers.map { "$folder/%02d.mp4".format(it) }

    @Test
    fun lessonsTakeFiveEpisodesAfterTheFolderEntryAndTheTenthTakesTheRestFromEntryFifty() {
        val lessons = repository.obtainLearnList()
        assertEquals(10, lessons.size)
        assertEquals("第一课", lessons[0].title)
        assertEquals(episodes(learn, 1..5), lessons[0].urls)
        // Lesson index k holds episodes 5k+1 to 5k+5, so index 8 gives 41 to 45. The last lesson
        // holds the remaining 46 to 53.
        assertEquals(episodes(learn, 41..45), lessons[8].urls)
        assertEquals(episodes(learn, 46..53), lessons[9].urls)
    }

    @Test
    fun coursesTakeTenEpisodesAcrossBothFolders() {
        val courses = repository.obtainCourseList()
        assertEquals(4, courses.size)
        assertEquals(episodes(course, 1..10), courses[0].urls)
        // The 40 course files form four runs of ten. So the third course takes the last five files
        // of the first folder and the first five of the second.
        assertEquals(episodes(course, 21..25) + episodes(course1, 1..5), courses[2].urls)
        assertEquals(episodes(course1, 6..15), courses[3].urls)
    }
}
