/*
 * Immutable pair of an int and an Object, both fixed at construction.
 */
package anet.channel.strategy.a;

public class a_2 {
  
  public final int a;
  public final Object b;
  
  public a_2(int a, Object b) {
    this.a = a;
    this.b = b;
  }
}
