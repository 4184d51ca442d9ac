/*
 * Stores a coroutine context as a chain where each node pairs one element with the context to its
 * left, ending in a single element. get and minusKey walk it from the outer element inward, and
 * plus reuses minusKey so that each key appears only once.
 */
package app.coroutines.context

import java.io.Serializable
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element as CoroutineContextElement
import kotlin.coroutines.CoroutineContext.Key as CoroutineContextKey
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext(
  private val element: CoroutineContextElement,
  private val left: CoroutineContext
) : CoroutineContext, Serializable {

  /**
   * Recurses into left before applying operation, so elements are visited innermost first and the
   * outer element last.
   */
  override fun <R> fold(initial: R, operation: (R, CoroutineContextElement) -> R): R = operation(left.fold(initial, operation), element)

  override fun <E : CoroutineContextElement> get(key: CoroutineContextKey<E>): E? {
    var leftContext = this

    while (true) {
      val element = leftContext.element.get(key)

      if (element != null) return element

      val context = leftContext.left

      // Once left is no longer a node it is a single element, and that element answers get itself.
      if (context !is CombinedContext) return context.get(key)

      leftContext = context
    }
  }

  override fun plus(context: CoroutineContext): CoroutineContext = when (context) {
    EmptyCoroutineContext -> this
    else -> context.fold<CoroutineContext>(this) { acc, element ->
      val removed = acc.minusKey(element.key)
      when (removed) {
        EmptyCoroutineContext -> element
        else -> {
          val interceptor = removed[ContinuationInterceptor]
          when (interceptor) {
            null -> CombinedContext(element, removed)
            else -> {
              // The interceptor is taken out and re-inserted directly under the newly added
              // element.
              val left = removed.minusKey(ContinuationInterceptor)

              when (left) {
                EmptyCoroutineContext -> CombinedContext(element, interceptor)
                else -> CombinedContext(element, CombinedContext(interceptor, left))
              }
            }
          }
        }
      }
    }
  }

  override fun minusKey(key: CoroutineContextKey<*>): CoroutineContext {
    element[key]?.let {
      return left
    }

    val newLeft = left.minusKey(key)

    return when {
      // Identity means nothing was removed further in, so this node is reused instead of being
      // copied.
      newLeft === left -> this
      newLeft === EmptyCoroutineContext -> element
      else -> CombinedContext(element, newLeft)
    }
  }

  override fun equals(other: Any?): Boolean =
    if (this !== other) {
      // Equal sizes, plus every element of this being found in other, mean both hold the same
      // elements regardless of order.
      other is CombinedContext && other.size() == size() && other.containsAll(this)
    } else {
      true
    }

  override fun hashCode(): Int = left.hashCode() + element.hashCode()

  // True when every element of the given context is found in this one.
  private fun containsAll(context: CombinedContext): Boolean {
    var next = context

    while (true) {
      if (get(next.element.key) != next.element) return false

      val nextLeft = next.left

      if (nextLeft !is CombinedContext) {
        // The cast holds because plus and minusKey never build a node whose left is empty.
        val last = nextLeft as CoroutineContextElement
        return get(last.key) == last
      }

      next = nextLeft
    }
  }

  private fun size(): Int {
    var cur = this
    // Starts at 2 because the smallest chain is one node holding its element plus a single-element
    // left.
    var size = 2

    while (true) {
      cur = cur.left as? CombinedContext ?: return size

      size++
    }
  }

  override fun toString(): String = "[" + fold("") { acc, element ->
    if (acc.isEmpty()) element.toString() else "$acc, $element"
  } + "]"
}
