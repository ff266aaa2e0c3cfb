/*
 * Carries a profile id and a resource ARN, neither of them optional. buildAwsValue unwraps both
 * onto the SDK request.
 */
package zio.aws.route53profiles.model

import software.amazon.awssdk.services.route53profiles.{model => sdk}
import zio.aws.route53profiles.model.primitives._

final case class DisassociateResourceFromProfileRequest(profileId: ResourceId, resourceArn: Arn) {
  def buildAwsValue(): sdk.DisassociateResourceFromProfileRequest =
    sdk.DisassociateResourceFromProfileRequest
      .builder()
      .profileId(ResourceId.unwrap(profileId))
      .resourceArn(Arn.unwrap(resourceArn))
      .build()
}
