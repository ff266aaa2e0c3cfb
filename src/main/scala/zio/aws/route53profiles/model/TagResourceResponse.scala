package zio.aws.route53profiles.model

import software.amazon.awssdk.services.route53profiles.{model => sdk}

/**
 * The service answers this call with no fields.
 */
object TagResourceResponse {
  trait ReadOnly

  final private class Wrapper(impl: sdk.TagResourceResponse) extends ReadOnly

  def wrap(impl: sdk.TagResourceResponse): ReadOnly = new Wrapper(impl)
}
