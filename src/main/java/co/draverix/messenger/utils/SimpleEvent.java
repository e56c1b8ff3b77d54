/*
 * Holds one value, set at construction and read through getValue.
 */
package co.draverix.messenger.utils;

public class SimpleEvent<Type> {
  private Type value;

  public SimpleEvent(Type value) {
    this.value = value;
  }

  public Type getValue() {
    return value;
  }
}
