/*
 * Holds a single value, so every channel sent is OFFICIAL.
 */
package com.velrinex.backend.constants

/**
 * The store an install came from, sent with each active report.
 */
enum class MarketChannel {
    OFFICIAL
}
