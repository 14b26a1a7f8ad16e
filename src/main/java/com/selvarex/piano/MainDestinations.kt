/*
 * Route names and argument keys for navigation. MainActions builds routes from them, appending a
 * path segment after PRIVACY_ROUTE, PLAY and MUSIC, and a PIANO_RECORD_KEY query parameter after
 * PIANO.
 */
package com.selvarex.piano

object MainDestinations {
    const val HOME = "home"
    const val PRIVACY_ROUTE = "privacy"
    const val PRIVACY_KEY = "privacy_key"
    const val ABOUT_US = "about_us"
    const val MINE = "mine"
    const val FEED_BACK = "feed_back"
    const val REGISTER = "register"
    const val FORGET = "forget"
    const val LOGIN = "login"
    const val PIANO = "piano"
    const val PIANO_RECORD_KEY = "piano_record_key"
    const val PAY = "pay"
    const val MUSIC = "music"
    const val MUSIC_PATH_KEY = "music_path_key"
    const val PLAY = "play"
    const val PLAY_ID_KEY = "play_id_key"
}
