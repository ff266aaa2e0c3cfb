/*
 * Carries only the resource ARN, which buildAwsValue unwraps into the SDK request.
 */
package zio.aws.route53profiles.model

import software.amazon.awssdk.services.route53profiles.{model => sdk}
import zio.aws.route53profiles.model.primitives._

final case class ListTagsForResourceRequest(resourceArn: Arn) {
  def buildAwsValue(): sdk.ListTagsForResourceRequest =
    sdk.ListTagsForResourceRequest.builder().resourceArn(Arn.unwrap(resourceArn)).build()
}
