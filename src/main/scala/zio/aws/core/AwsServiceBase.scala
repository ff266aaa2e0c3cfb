/*
 * Gives service clients two helpers. One turns an SDK future into a ZIO call wrapped by the
 * service's aspect, and the other repeats that call page by page into a stream.
 */
package zio.aws.core

import java.util.concurrent.CompletableFuture
import zio.{Chunk, ZIO}
import zio.aws.core.aspects.AwsCallAspect
import zio.stream.ZStream

trait AwsServiceBase[R] {
  val serviceName: String
  val aspect: AwsCallAspect[R]

  protected def asyncRequestResponse[Request, Response](
    operationName: String,
    call: Request => CompletableFuture[Response]
  )(request: Request): ZIO[R, AwsError, Response] =
    // SDK exceptions become AwsError before the aspect sees the call.
    aspect(ZIO.fromCompletableFuture(call(request)).mapError(AwsError.fromThrowable), serviceName, operationName)

  /** Calls page after page, each request carrying the token of the page before, until none comes back. */
  protected def asyncSimplePaginatedRequest[Request, Response, Item](
    operationName: String,
    call: Request => CompletableFuture[Response],
    setToken: (Request, String) => Request,
    getToken: Response => Option[String],
    getItems: Response => Chunk[Item]
  )(request: Request): ZStream[R, AwsError, Item] =
    // The first request is sent as given. A response with token t makes setToken(page, t) the next
    // request, and a response with no token emits its items and ends the stream.
    ZStream.paginateChunkZIO(request) { page =>
      asyncRequestResponse(operationName, call)(page).map(response =>
        (getItems(response), getToken(response).map(setToken(page, _)))
      )
    }
}
