/*
 * Holds a name, a profile id, a resource id and optional tags, and buildAwsValue unwraps each of
 * them into the SDK request.
 */
package zio.aws.route53profiles.model

import software.amazon.awssdk.services.route53profiles.{model => sdk}
import zio.aws.route53profiles.model.primitives._
import zio.aws.core.BuilderHelper
import zio.prelude.data.Optional
import scala.jdk.CollectionConverters._

final case class AssociateProfileRequest(
  name: Name,
  profileId: ResourceId,
  resourceId: ResourceId,
  tags: Optional[Iterable[Tag]] = Optional.Absent
) {
  def buildAwsValue(): sdk.AssociateProfileRequest = {
    import AssociateProfileRequest.zioAwsBuilderHelper.BuilderOps
    // Tags are set only when Present, and each Tag is built by its own buildAwsValue. When tags
    // are Absent the builder's tags stay unset rather than empty.
    sdk.AssociateProfileRequest
      .builder()
      .name(Name.unwrap(name))
      .profileId(ResourceId.unwrap(profileId))
      .resourceId(ResourceId.unwrap(resourceId))
      .optionallyWith(tags.map(value => value.map(item => item.buildAwsValue()).asJavaCollection))(_.tags)
      .build()
  }
}

object AssociateProfileRequest {
  private lazy val zioAwsBuilderHelper: BuilderHelper[sdk.AssociateProfileRequest] = BuilderHelper.apply
}
