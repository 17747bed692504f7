/*
 * Adapts a string callback to a three-argument lambda, ignoring both Int arguments.
 */
package zcc.basesubject

private class ForEachWithCodePointLambda(private val block: (String)->Unit) : (Int, Int, String) -> Unit{
    override fun invoke(p1: Int, p2: Int, curText: String) {
        block(curText)
    }

}
