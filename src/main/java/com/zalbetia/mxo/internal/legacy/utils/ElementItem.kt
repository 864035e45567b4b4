/*
 * Models one node of a view tree. Each item wraps an optional View with a path and an interaction
 * name, and holds a parent reference, an ordered list of child items, a set of flags and a
 * highlight rectangle for position and size. The parent link is set through the constructor or
 * setParentElement, and children are added separately with addChildElement, so the caller has to
 * link both directions. Children can be sorted by highlight area, looked up by index or path, and
 * removed.
 */
package com.zalbetia.mxo.internal.legacy.utils

import android.view.View

class ElementItem {
    private var pathOrNull: String?
    private var parentElementRef: ElementItem? = null
    /**
     * Set only by the actionBarElement setter when it gets a non-null value, and nothing here
     * clears it, so once true it stays true.
     */
    private var containsActionBar = false
    private val children: MutableList<ElementItem> = ArrayList()
    val elementView: View?
    val interactionName: String?
    var viewInformation: ViewInformation? = null
    var isInInteractionContext = false
    /**
     * Reads as true when set explicitly or when the path equals the interaction name, including
     * when both are null, so writing false can't turn off that second case.
     */
    var isInteraction = false
        get() = field || pathOrNull == interactionName
    var isGroup = false
    var isGroupPoint = false
    var isCollectionViewTrackableElement = false
    /**
     * A null assignment is ignored, so the previous action bar item and the containsActionBar flag
     * are both kept.
     */
    var actionBarElement: ElementItem? = null
        set(actionBar) {
            if (actionBar != null) {
                field = actionBar
                containsActionBar = true
            }
        }
    var actionBarHeight = 0
    val highlightRectangle = HighlightRectangle()

    constructor(
        elementView: View?,
        path: String?,
        interactionName: String?,
        parentElement: ElementItem?,
    ) {
        this.elementView = elementView
        pathOrNull = path
        this.interactionName = interactionName
        parentElementRef = parentElement
    }

    constructor(elementView: View?, path: String?, interactionName: String?) {
        this.elementView = elementView
        pathOrNull = path
        this.interactionName = interactionName
    }

    val parentElement: ElementItem?
        get() = parentElementRef

    fun setParentElement(parentElement: ElementItem) {
        parentElementRef = parentElement
    }

    /**
     * A null path reads as an empty string.
     */
    var path: String
        get() = if (pathOrNull != null) pathOrNull!! else ""
        set(path) {
            pathOrNull = path
        }

    fun addChildElement(childElement: ElementItem) {
        children.add(childElement)
    }

    fun getChildren(): List<ElementItem> {
        return children
    }

    /**
     * Sorts in ascending order, smallest area first. The sort is stable, so children with equal
     * areas keep their insertion order.
     */
    fun sortChildrenBySize() {
        // Orders children by the area of their highlight rectangle
        children.sortWith { first, second ->
            (first.highlightRectangle.width * first.highlightRectangle.height)
                .compareTo(second.highlightRectangle.width * second.highlightRectangle.height)
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until the number of children.
     */
    fun getChildByPosition(position: Int): ElementItem {
        return children[position]
    }

    fun removeChildren() {
        children.clear()
    }

    fun removeChild(child: ElementItem): Boolean {
        return children.remove(child)
    }

    /**
     * Removes only the first matching child and then stops. Since path reads null as an empty
     * string, an empty argument also matches a child built without a path.
     */
    fun removeChildByPath(path: String) {
        for (i in children.indices) {
            if (children[i].path == path) {
                children.removeAt(i)
                return
            }
        }
    }

    fun containsActionBar(): Boolean {
        return containsActionBar
    }

    fun containsChildWithPath(path: String): Boolean {
        for (i in children.indices) {
            // Skips children with an empty path, so asking for an empty path always returns false.
            if (children[i].path.length > 0 && children[i].path == path) {
                return true
            }
        }
        return false
    }

    class HighlightRectangle {
        private val absolutePosition = IntArray(2)
        private val dimensions = IntArray(2)

        fun getXPosition(): Int {
            return absolutePosition[0]
        }

        fun getYPosition(): Int {
            return absolutePosition[1]
        }

        var width: Int
            get() = dimensions[0]
            set(width) {
                dimensions[0] = width
            }
        var height: Int
            get() = dimensions[1]
            set(height) {
                dimensions[1] = height
            }

        fun setAbsolutePositionX(absolutePositionX: Int) {
            absolutePosition[0] = absolutePositionX
        }

        fun setAbsolutePositionY(absolutePositionY: Int) {
            absolutePosition[1] = absolutePositionY
        }
    }
}
