/*
 * Tells AwsConfig.configureHttpClient whether to use HTTP/2 or HTTP/1.1.
 */
package zio.aws.core.httpclient

final case class ServiceHttpCapabilities(supportsHttp2: Boolean)
