/*
 * Empty base type with no fields or methods; DeviceDetailMessageBean extends it.
 */
package com.belnovex.boxmanager.bean;

public class BaseBean {
}
