/*
 * Enum of org entity kinds stored by name, with TILL as its sole constant.
 */
package com.telverix.shopbook.data.entity;

public enum OrgEntityType {
  TILL
}
