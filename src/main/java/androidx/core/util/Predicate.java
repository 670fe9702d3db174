/*
 * Functional predicate with combinators. The and and or methods return lambdas that call this
 * predicate first and short-circuit, so the second predicate runs only when its result matters.
 * The negate and not methods flip a result, and isEqual builds a test from a target.
 */
package androidx.core.util;

import android.annotation.SuppressLint;

import java.util.Objects;

/**
 * @param <T> the type of the input to the predicate
 */
@SuppressLint("UnknownNullness")
public interface Predicate<T> {
   boolean test(T object);

   @SuppressLint("MissingNullability")
   default Predicate<T> and(@SuppressLint("MissingNullability") Predicate<? super T> another) {
      // A null argument fails here, when the predicates are combined, rather than later when the
      // returned lambda is tested.
      Objects.requireNonNull(another);
      return (t) -> test(t) && another.test(t);
   }

   @SuppressLint("MissingNullability")
   default Predicate<T> negate() {
      return (t) -> !test(t);
   }

   @SuppressLint("MissingNullability")
   default Predicate<T> or(@SuppressLint("MissingNullability") Predicate<? super T> another) {
      Objects.requireNonNull(another);
      return (t) -> test(t) || another.test(t);
   }

   @SuppressLint("MissingNullability")
   static <T> Predicate<T> not(@SuppressLint("MissingNullability") Predicate<? super T> target) {
      Objects.requireNonNull(target);
      // This delegates to the target's own negate. The cast is needed because the target is typed
      // Predicate<? super T>.
      return (Predicate<T>) target.negate();
   }

   @SuppressLint("MissingNullability")
   static <T> Predicate<T> isEqual(@SuppressLint("MissingNullability") Object targetRef) {
      // A null target yields a null check. Any other target yields a test calling
      // targetRef.equals(t), so the target's equals decides.
      return (null == targetRef)
         ? Objects::isNull
         : targetRef::equals;
   }
}
