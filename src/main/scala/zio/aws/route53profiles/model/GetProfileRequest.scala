/*
 * Carries only the profile id, which buildAwsValue unwraps into the SDK request.
 */
package zio.aws.route53profiles.model

import software.amazon.awssdk.services.route53profiles.{model => sdk}
import zio.aws.route53profiles.model.primitives._

final case class GetProfileRequest(profileId: ResourceId) {
  def buildAwsValue(): sdk.GetProfileRequest =
    sdk.GetProfileRequest.builder().profileId(ResourceId.unwrap(profileId)).build()
}
