/*
 * Builds a table from JVM method keys to JvmMethodSignature values. A ClassBuilder bound to a
 * class name runs one FunctionBuilder block per function. addFunction turns the collected
 * descriptors into the key and keeps their type argument maps in the signature.
 */
package app.prironia

import app.scope.composite.TypeDescriptor

class SignatureBuilder {
    /**
     * Keeps insertion order; a repeated key replaces the value but keeps its original position.
     */
    val entries = LinkedHashMap<String, JvmMethodSignature>()

    inner class ClassBuilder(val className: String) {
        fun addFunction(jvmFunctionName: String, functionBuilder: FunctionBuilder.() -> Unit) {
            val functionBuilderInstance = FunctionBuilder(jvmFunctionName).apply(functionBuilder)
            val desc = functionBuilderInstance.parameters.joinToString(
                separator = "",
                prefix = "$jvmFunctionName(",
                postfix = ")${functionBuilderInstance.returnType.first.let { desc -> if (desc.length > 1) "L$desc;" else desc }}",
            ) { it.first.let { desc -> if (desc.length > 1) "L$desc;" else desc } }
            // Prefixing the class name and a dot turns that example in class a/B into
            // a/B.foo(ILjava/lang/String;)V.
            val key = "$className.$desc"
            entries[key] = JvmMethodSignature(
                returnTypeSignature = functionBuilderInstance.returnType.second,
                valueParametersSignature = functionBuilderInstance.parameters.map {
                    it.second
                },
            )
        }

        /**
         * Collects the JVM descriptors of one function's parameters and return type,
         * each with optional type arguments keyed by their index.
         */
        inner class FunctionBuilder(
            val jvmFunctionName: String,
        ) {
            val parameters = arrayListOf<Pair<String, TypeArgumentMap?>>()
            var returnType: Pair<String, TypeArgumentMap?> = Pair("V", null)

            fun addParameter(type: String, vararg typeArguments: EnhancedTypeArgument) {
                parameters.add(
                    Pair<String, TypeArgumentMap?>(
                        type,
                        if (typeArguments.isNotEmpty()) TypeArgumentMap(typeArguments.mapIndexed { index, enhancedTypeArgument ->
                            index to enhancedTypeArgument
                        }.toMap()) else null,
                    )
                )
            }

            fun setReturnType(type: TypeDescriptor) {
                returnType = Pair(type.desc, null)
            }

            fun setReturnTypeWithArguments(type: String, vararg typeArguments: EnhancedTypeArgument) {
                returnType = Pair(
                    type,
                    TypeArgumentMap(typeArguments.mapIndexed { index, enhancedTypeArgument ->
                        index to enhancedTypeArgument
                    }.toMap()),
                )
            }
        }
    }
}
