/*
 * Applies the library's settings to SDK client builders. configure sets region, credentials and
 * endpoint, and configureHttpClient picks the Netty protocol from the service's capabilities.
 */
package zio.aws.core.config

import java.net.URI
import software.amazon.awssdk.auth.credentials.AwsCredentialsProvider
import software.amazon.awssdk.awscore.client.builder.{AwsAsyncClientBuilder, AwsClientBuilder}
import software.amazon.awssdk.http.Protocol
import software.amazon.awssdk.http.nio.netty.NettyNioAsyncHttpClient
import software.amazon.awssdk.regions.Region
import zio.{Task, ZIO}
import zio.aws.core.httpclient.ServiceHttpCapabilities

/**
 * What every client of the library is built with. A setting left as None keeps the SDK's own
 * default (its region and credentials chains, the service's endpoint).
 */
final case class AwsConfig(
  region: Option[Region] = None,
  credentialsProvider: Option[AwsCredentialsProvider] = None,
  endpointOverride: Option[URI] = None
) {
  /**
   * Each setting is applied only when it is Some, in the order region, credentials, endpoint.
   * ZIO.attempt turns an exception thrown by the builder into a Task failure.
   */
  def configure[Client, Builder <: AwsClientBuilder[Builder, Client]](builder: Builder): Task[Builder] =
    ZIO.attempt {
      val withRegion      = region.fold(builder)(builder.region)
      val withCredentials = credentialsProvider.fold(withRegion)(withRegion.credentialsProvider)
      endpointOverride.fold(withCredentials)(withCredentials.endpointOverride)
    }

  def configureHttpClient[Client, Builder <: AwsAsyncClientBuilder[Builder, Client]](
    builder: Builder,
    serviceCapabilities: ServiceHttpCapabilities
  ): Task[Builder] =
    // HTTP/2 is used only when supportsHttp2 is true, and HTTP/1.1 otherwise.
    ZIO.attempt(
      builder.httpClientBuilder(
        NettyNioAsyncHttpClient
          .builder()
          .protocol(if (serviceCapabilities.supportsHttp2) Protocol.HTTP2 else Protocol.HTTP1_1)
      )
    )
}
