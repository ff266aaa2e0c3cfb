package zio.aws.core

import zio.prelude.data.Optional

/**
 * Sets Optional values on the SDK builder of T: a Present value is handed to the setter, an Absent
 * one leaves the builder unchanged.
 */
final class BuilderHelper[T] {
  implicit class BuilderOps[B](builder: B) {
    def optionallyWith[A](value: Optional[A])(setter: B => A => B): B = value.toOption.fold(builder)(setter(builder))

    def optionallyWith[A](value: Optional[A])(setter: (B, A) => B): B = optionallyWith(value)(b => setter(b, _))
  }
}

object BuilderHelper {
  def apply[T]: BuilderHelper[T] = new BuilderHelper[T]
}
