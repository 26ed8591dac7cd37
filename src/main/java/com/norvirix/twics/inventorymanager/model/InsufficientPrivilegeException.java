/*
 * Checked exception whose detail message describes a failure caused by insufficient privileges.
 */
package com.norvirix.twics.inventorymanager.model;

public class InsufficientPrivilegeException extends Exception {
  /**
   * 権限が不足している場合の例外
   *
   * @param message 詳細メッセージ
   */
  public InsufficientPrivilegeException(String message) {
    super(message);
  }
}
