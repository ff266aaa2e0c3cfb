package zio.aws.route53profiles.model

import software.amazon.awssdk.services.route53profiles.{model => sdk}

/**
 * The service answers this call with no fields.
 */
object UntagResourceResponse {
  trait ReadOnly

  final private class Wrapper(impl: sdk.UntagResourceResponse) extends ReadOnly

  def wrap(impl: sdk.UntagResourceResponse): ReadOnly = new Wrapper(impl)
}
