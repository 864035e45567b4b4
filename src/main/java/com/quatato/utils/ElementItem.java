/*
 * Models one node in a tree of views. Each item wraps a View with a path and interaction name,
 * links to its parent and children, and carries flags for interaction, grouping and list-item
 * tracking, an optional action bar element with its height, and a highlight rectangle. The tree is
 * built by creating items and attaching them with addChildElement. The parent link is set only
 * through the constructor or setParentElement, never by adding a child. Lookups and removals among
 * children match by path.
 */
package com.quatato.utils;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ElementItem {

	private View element;
	private String path;
	private ElementItem parentElement;
	/**
	 * Kept in insertion order until sortChildrenBySize reorders it; getChildren hands out this
	 * same list.
	 */
	private ArrayList<ElementItem> children;
	private String interactionName;
	/**
	 * All flags start false.
	 */
	private boolean isInInteractionContext = false, isInteraction = false, isGroup = false, isGroupPoint = false, isCollectionViewTrackableElement = false;
	private ViewInformation viewInformation;
	private boolean containsActionBar = false;
	private ElementItem actionBarElement = null;
	private int actionBarHeight = 0;
	private HighlightRectangle highlightRectangle = new HighlightRectangle();

	/**
	 * Leaves parentElement null; the four-argument form also sets the parent.
	 */
	public ElementItem(View element, String path, String interactionName) {
		children = new ArrayList<>();
		this.element = element;
		this.path = path;
		this.interactionName = interactionName;
	}

	public ElementItem(View element, String path, String interactionName, ElementItem parentElement) {
		children = new ArrayList<>();
		this.element = element;
		this.path = path;
		this.parentElement = parentElement;
		this.interactionName = interactionName;
	}

	public HighlightRectangle getHighlightRectangle(){
		return highlightRectangle;
	}

	public void addChildElement(ElementItem childElement) {
		children.add(childElement);
	}

	public ElementItem getParentElement() {
		return parentElement;
	}

	public void setParentElement(ElementItem element) {
		parentElement = element;
	}

	public List<ElementItem> getChildren() {
		return children;
	}

	/**
	 * Orders children by the views' current area, largest first: a 100x50 child (5000) goes before
	 * a 60x60 one (3600). Views not yet laid out have area 0 and sort last.
	 */
	public void sortChildrenBySize() {
		Collections.sort(children, new Comparator<ElementItem>() {
			public int compare(ElementItem item1, ElementItem item2) {
				return (item2.getElementView().getWidth() * item2.getElementView().getHeight()) -
						(item1.getElementView().getWidth() * item1.getElementView().getHeight());
			}
		});
	}

	/**
	 * Throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
	 */
	public ElementItem getChildByPosition(int position) {
		return children.get(position);
	}

	public boolean isInInteractionContext() {
		return isInInteractionContext;
	}

	public void setInInteractionContext(boolean isInInteractionContext) {
		this.isInInteractionContext = isInInteractionContext;
	}

	/**
	 * True when the flag is set or when the path equals the interaction name, so clearing the flag
	 * does not make it false in the second case.
	 */
	public boolean isInteraction() {
		return isInteraction || path.equals(interactionName);
	}

	public void setInteraction(boolean isInteraction) {
		this.isInteraction = isInteraction;
	}

	public View getElementView() {
		return element;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public ViewInformation getViewInformation() {
		return viewInformation;
	}

	public void setViewInformation(ViewInformation viewInformation) {
		this.viewInformation = viewInformation;
	}

	public String getInteractionName() {
		return interactionName;
	}

	public void removeChildren() {
		children.clear();
	}

	public boolean removeChild(ElementItem elementItem) {
		return children.remove(elementItem);
	}

	/**
	 * Removes only the first child with that path, skipping children whose path is null; does
	 * nothing when none match.
	 */
	public void removeChildByPath(String xPathToRemove) {
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).getPath() != null && children.get(i).getPath().equals(xPathToRemove)) {
				children.remove(i);
				return;
			}
		}
	}

	public boolean isGroup() {
		return isGroup;
	}

	public void setGroup(boolean isGroup) {
		this.isGroup = isGroup;
	}

	public boolean isGroupPoint() {
		return isGroupPoint;
	}

	public void setGroupPoint(boolean isGroupPoint) {
		this.isGroupPoint = isGroupPoint;
	}

	public boolean isCollectionViewTrackableElement() {
		return isCollectionViewTrackableElement;
	}

	public void setCollectionViewTrackableElement(boolean canAddListItemTrackingPoint) {
		isCollectionViewTrackableElement = canAddListItemTrackingPoint;
	}

	public boolean containsActionBar() {
		return containsActionBar;
	}

	public ElementItem getActionBarElement() {
		return actionBarElement;
	}

	/**
	 * Scans direct children only, not deeper descendants.
	 */
	public boolean containsChildWithPath(String actionBarPath) {
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i).getPath() != null) {
				if (children.get(i).getPath().equals(actionBarPath)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * A null argument is ignored, and no method here resets containsActionBar, so once true it
	 * stays true.
	 */
	public void setActionBarElement(ElementItem rootElement) {
		if (rootElement != null) {
			this.actionBarElement = rootElement;
			containsActionBar = true;
		}
	}

	public int getActionBarHeight() {
		return actionBarHeight;
	}

	public void setActionBarHeight(int actionBarHeight) {
		this.actionBarHeight = actionBarHeight;
	}

	/**
	 * A screen rectangle stored as two pairs: index 0 holds x and width, index 1 holds y and
	 * height, all starting at 0.
	 */
	public static class HighlightRectangle {
		private int [] absolutePosition = new int[2];
		private int[] dimensions = new int[2];

		public int getXPosition(){
			return absolutePosition[0];
		}

		public int getYPosition(){
			return absolutePosition[1];
		}

		public int getWidth(){
			return dimensions[0];
		}

		public void setWidth(int width){
			dimensions[0] = width;
		}

		public int getHeight(){
			return dimensions[1];
		}

		public void setHeight(int height){
			dimensions[1] = height;
		}

		public void setAbsolutePositionX(int absolutePositionX) {
			absolutePosition[0] = absolutePositionX;
		}

		public void setAbsolutePositionY(int absolutePositionY) {
			absolutePosition[1] = absolutePositionY;
		}
	}
}
