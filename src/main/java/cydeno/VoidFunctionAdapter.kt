/*
 * Function reference taking no arguments whose invocation casts its bound receiver to Product and
 * calls perform on it.
 */
package cydeno

import kotlin.jvm.internal.FunctionReferenceImpl

class VoidFunctionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        (receiver as Product).perform()
    }
}
