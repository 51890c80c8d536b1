/*
 * Enum stored by name as a bill's outlier status, with NORMAL as its only constant.
 */
package com.telverix.shopbook.data.entity;

public enum OutlierStatus {
  NORMAL
}
