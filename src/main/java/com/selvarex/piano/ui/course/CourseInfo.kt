package com.selvarex.piano.ui.course

/**
 * A course's display name with its URL list, empty by default.
 */
data class CourseInfo(val name: String, val urls: List<String> = listOf())
