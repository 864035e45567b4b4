/*
 * Empty public class with no fields or methods; its annotation only silences unused-code warnings.
 */
package com.cylano.official;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {

}
