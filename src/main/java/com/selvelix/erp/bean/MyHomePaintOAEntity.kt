/*
 * Holds no data; only its presence selects the painting OA row.
 */
package com.selvelix.erp.bean

class MyHomePaintOAEntity
