/*
 * An empty final class with no fields or methods.
 */
package com.cylano.official.global;

public final class ArsenalApplication_ComponentTreeDeps {
}
