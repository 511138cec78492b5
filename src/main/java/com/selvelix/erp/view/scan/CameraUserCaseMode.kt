/*
 * Three camera use modes: capture alone, analysis alone, or both.
 */
package com.selvelix.erp.view.scan

enum class CameraUserCaseMode {
    CAPTURE, ANALYSIS, BOTH
}
