/*
 * Enum stored by constant name in Cluster, with String as its only constant.
 */
package com.telverix.shopbook.data.entity;

public enum DataTypeForClient {
  String
}
