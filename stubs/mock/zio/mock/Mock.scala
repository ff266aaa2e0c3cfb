/*
 * Stand-in for the zio-mock library, which is not served here: only what Route53ProfilesMock and
 * its callers use. An Expectation lists the calls a mocked service must receive, in order, each
 * with the input it expects and the result it gives; its layer builds the service through the
 * mock's compose. A call that is not the next one expected dies with an UnexpectedCall.
 */
package zio.mock

import zio.{IO, Ref, Runtime, ULayer, URIO, URLayer, ZIO, ZLayer}
import zio.stream.ZStream

abstract class Mock[R] { mock =>
  val compose: URLayer[Proxy, R]

  protected def withRuntime[R0, A](f: Runtime[R0] => URIO[R0, A]): URIO[R0, A] = ZIO.runtime[R0].flatMap(f)

  abstract class Effect[I, E, A] extends Capability[R, I, E, A](mock)

  /** A stream capability's proxy call yields the whole stream. */
  abstract class Stream[I, E, A] extends Capability[R, I, E, ZStream[Any, E, A]](mock)
}

class Capability[R, I, E, A](val mock: Mock[R]) {
  def apply(expected: I, result: IO[E, A]): Expectation[R] =
    Expectation(mock, List(Expectation.Call(this, expected, result)))
}

final case class Expectation[R](mock: Mock[R], calls: List[Expectation.Call[?, ?, ?]]) {
  def ++(that: Expectation[R]): Expectation[R] = Expectation(mock, calls ++ that.calls)

  def toLayer: ULayer[R] = ZLayer(Ref.make(calls).map(new Proxy(_))) >>> mock.compose
}

object Expectation {
  final case class Call[I, E, A](capability: Capability[?, I, E, A], input: I, result: IO[E, A])
}

final case class UnexpectedCall(capability: Capability[?, ?, ?, ?], input: Any)
    extends RuntimeException(s"Unexpected call of ${capability.getClass.getSimpleName} with $input")

final class Proxy(pending: Ref[List[Expectation.Call[?, ?, ?]]]) {
  def apply[I, E, A](capability: Capability[?, I, E, A], input: I): IO[E, A] =
    pending.modify {
      case next :: rest if (next.capability eq capability) && next.input == input =>
        (next.result.asInstanceOf[IO[E, A]], rest)
      case calls => (ZIO.die(UnexpectedCall(capability, input)), calls)
    }.flatten
}
