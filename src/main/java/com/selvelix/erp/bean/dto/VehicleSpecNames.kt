/*
 * A string list of vehicle spec names that can join its non-empty entries, with an extension that
 * copies any ArrayList of strings into one.
 */
package com.selvelix.erp.bean.dto

/**
 * For example, ["A", "", "B"] gives "A/B" from stringName.
 */
class VehicleSpecNames : ArrayList<String> {
    constructor() : super()
    constructor(c: Collection<String>) : super(c)

    // Non-empty names joined with "/"
    val stringName: String
        get() = this.filter { val v = it;!v.isNullOrEmpty() }.joinToString(separator = "/")
}

fun ArrayList<String>.toVehicleSpecNames(): VehicleSpecNames {
    val vsn = VehicleSpecNames()
    vsn.addAll(this)
    return vsn
}
