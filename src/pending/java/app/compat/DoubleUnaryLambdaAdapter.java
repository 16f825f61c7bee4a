/*
 * Adapts a function object to DoubleUnaryOperator by invoking it on each operand and unwrapping
 * the result.
 */
package app.compat;

import function.DoubleToDoubleFunction;

import java.util.function.DoubleUnaryOperator;

public final class DoubleUnaryLambdaAdapter implements DoubleUnaryOperator {

    public final DoubleToDoubleFunction function;

    public DoubleUnaryLambdaAdapter(BadgeCountCollectorJob function) {
        this.function = function;
    }

    @Override
    public final double applyAsDouble(double operand) {
        // The operand goes in unchanged, and the result is read back through Number.doubleValue.
        return ((Number) this.function.invoke(operand)).doubleValue();
    }
}
