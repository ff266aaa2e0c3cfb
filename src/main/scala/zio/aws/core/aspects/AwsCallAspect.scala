package zio.aws.core.aspects

import zio.{ZEnvironment, ZIO}
import zio.aws.core.AwsError

/**
 * Wraps each call that a service makes, knowing the service and operation name; one call per
 * page of a streamed list.
 */
trait AwsCallAspect[-R] {
  def apply[R1 <: R, A](call: ZIO[R1, AwsError, A], serviceName: String, operationName: String): ZIO[R1, AwsError, A]
}

object AwsCallAspect {
  val identity: AwsCallAspect[Any] = new AwsCallAspect[Any] {
    def apply[R1, A](call: ZIO[R1, AwsError, A], serviceName: String, operationName: String): ZIO[R1, AwsError, A] = call
  }
}

trait AspectSupport[Self] {
  def withAspect[R](newAspect: AwsCallAspect[R], r: ZEnvironment[R]): Self
}
