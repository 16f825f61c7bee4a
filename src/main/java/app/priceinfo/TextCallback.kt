/*
 * Declares a single callback that receives a submitted text.
 */
package app.priceinfo

interface TextCallback {

    fun onTextSubmitted(text: String)
}
