package zio.aws.core

import zio.{IO, ZIO}
import zio.prelude.data.Optional

/**
 * The error of every call: a failed AWS request, with the SDK's exception as its cause, or a
 * required read of a field that is Absent.
 */
final case class AwsError(message: String, cause: Option[Throwable] = None)

object AwsError {
  def fromThrowable(throwable: Throwable): AwsError = AwsError(String.valueOf(throwable.getMessage), Some(throwable))

  def unwrapOptionField[T](name: String, value: Optional[T]): IO[AwsError, T] =
    ZIO.fromOption(value.toOption).orElseFail(AwsError(s"Field $name is absent"))
}
