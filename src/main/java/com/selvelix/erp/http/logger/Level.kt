/*
 * Names four logging levels; NetworkManager's logger uses BASIC.
 */
package com.selvelix.erp.http.logger

enum class Level {
    NONE,
    BASIC,
    HEADERS,
    BODY
}
