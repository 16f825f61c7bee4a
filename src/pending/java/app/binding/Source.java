/*
 * Declares a single accessor, getTarget, returning a C_2 value.
 */
package app.binding;

import l9.C_2;

public interface Source {
  C_2 getTarget();
}
