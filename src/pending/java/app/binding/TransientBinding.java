/*
 * Forwards target and source to the S_2 constructor; its only override, toString, prefixes a()
 * with a fixed label.
 */
package app.binding;

import Z.S_2;

import l9.C_2;

public final class TransientBinding extends S_2 {
  @Override
  public final String toString() {
    return "{Transient} : " + a();
  }

  public TransientBinding(C_2 target, Source source) {
    super(target, source);
  }
}
