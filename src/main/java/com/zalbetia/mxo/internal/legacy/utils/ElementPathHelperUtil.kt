package com.zalbetia.mxo.internal.legacy.utils

object ElementPathHelperUtil {
    fun getGroupPathForListItemPosition(path: String, listItemPosition: Int): String {
        val pathParts: Array<String?> = path.split("/").toTypedArray()
        for (i in pathParts.indices.reversed()) {
            if (pathParts[i]!!.contains("*")) {
                pathParts[i] = "LI" + listItemPosition
                break
            }
        }
        return buildPath(pathParts)
    }

    private fun buildPath(pathParts: Array<String?>): String {
        if (pathParts.isEmpty()) return ""
        val result = StringBuilder(pathParts[0]!!)
        for (i in 1 until pathParts.size) {
            result.append("/").append(pathParts[i])
        }
        return result.toString()
    }
}
