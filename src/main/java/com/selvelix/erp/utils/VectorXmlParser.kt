/*
 * Reads an Android vector drawable as XML and turns each path element into an SVGPathDto. Path
 * data is converted through SVGParser with the caller's locations and the vector's viewport. The
 * stream overload walks pull-parser events on the IO dispatcher. The asset overload opens a file
 * from assets, delegates to it, and closes the stream afterwards. The viewport is carried from the
 * vector tag to the paths after it, so a path seen before any vector tag is converted with a null
 * viewport.
 */
package com.selvelix.erp.utils

import android.content.Context
import android.util.Log
import com.selvelix.erp.bean.dto.SVGPathDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.io.InputStream
import java.math.BigDecimal

/**
 * 用于将android 中vector xml文件的 path 节点解析成 SVGPathDto 列表
 */
class VectorXmlParser {
    companion object {
        @JvmStatic
        suspend fun getXmlPathGroup(input : InputStream, locations : IntArray) : ArrayList<SVGPathDto> {
            return withContext(Dispatchers.IO){
                val pathGroup = ArrayList<SVGPathDto>()
                // Holds the latest parsed path; it is replaced on every path tag and added only in
                // the same iteration that produced it.
                var svgPathDto : SVGPathDto? = null
                var viewport: FloatArray? = null

                val factory = XmlPullParserFactory.newInstance()
                val parser = factory.newPullParser()
                // 解析资源文件
                parser.setInput(input, "UTF-8")

                var eventType = parser.eventType //直接获得当前事件类型
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    val name = parser.name //节点名字
                    when (eventType) {
                        XmlPullParser.START_TAG -> {
                            val attributeCount = parser.attributeCount
                            // Attributes are looked up by their full prefixed names such as
                            // android:viewportWidth; a missing or non-numeric value becomes 0f.
                            when (name) {
                                "vector" -> viewport = floatArrayOf(
                                    parser.getAttributeValue(null, "android:viewportWidth")?.toFloatOrNull() ?: 0f,
                                    parser.getAttributeValue(null, "android:viewportHeight")?.toFloatOrNull() ?: 0f
                                )
                                "path" -> svgPathDto = handlePathDocument(parser, locations, viewport)
                                "clip-path" -> {
                                }
                            }
                            // handlePathDocument never returns null, so each path start tag adds
                            // exactly one entry, in document order.
                            if (XmlPullParser.START_TAG == eventType && "path" == name && svgPathDto != null) {
                                pathGroup.add(svgPathDto)
                            }
                        }
                    }
                    eventType = parser.next() //下移
                }
                pathGroup
            }
        }


        @JvmStatic
        suspend fun getXmlPathGroup(context: Context,fileName: String,locations : IntArray): ArrayList<SVGPathDto> {
            return withContext(Dispatchers.IO) {
                // Reads locations[0] and locations[1], so the array needs at least two elements.
                Log.d("CarOrientationFragment", "getXmlPathGroup: ${locations[0]} ${locations[1]} currentThreadName = ${Thread.currentThread().name}")
                // use closes the asset stream once parsing finishes or throws.
                context.assets.open(fileName).use { open ->
                    getXmlPathGroup(open,locations)
                }
            }
        }


        private fun handlePathDocument(parser : XmlPullParser, locations : IntArray, viewport: FloatArray?): SVGPathDto {
            val attributeCount = parser.attributeCount
            val pathDto = SVGPathDto()
            // Attributes are matched by name at each index; ones not listed below are ignored, so
            // a path with none of them still yields an empty dto.
            for (importantIndex in 0 until attributeCount) {
                val attributeName = parser.getAttributeName(importantIndex)
                val attributeValue = parser.getAttributeValue(importantIndex)
                when (attributeName) {
                    "android:pathData" -> {
                        val parsePath = SVGParser.parsePath(attributeValue,locations,viewport)
                        pathDto.pathData = parsePath
                    }
                    "android:strokeWidth" -> {
                        // A non-numeric stroke width throws NumberFormatException, which ends the
                        // whole parse.
                        pathDto.strokeWidth = BigDecimal(attributeValue).toDouble()
                    }
                    "android:fillColor" -> {
                        pathDto.fillColor = attributeValue
                    }
                    "android:strokeColor" -> {
                        pathDto.strokeColor = attributeValue
                    }
                    "android:name" -> {
                        // 名称格式为 名字_喷涂面，多个以逗号分隔
                        val listOf = mutableListOf<String>()
                        val listOfTemp = mutableListOf<String>()
                        // Each comma-separated entry is split at its first underscore:
                        // "door_left,hood" gives name "door,hood" and sparySurface "left".
                        attributeValue!!.split(",").forEach {go->
                            val indexOf = go.indexOf("_")
                            if (indexOf == -1) {
                                listOf += go
                            }else {
                                listOf += go.substring(0,indexOf)
                                listOfTemp += go.substring(indexOf + 1,go.length)
                            }
                        }
                        pathDto.name = listOf.joinToString(separator = ",")
                        pathDto.sparySurface = listOfTemp.joinToString(separator = ",")
                    }
                }
            }
            return pathDto
        }
    }
}
