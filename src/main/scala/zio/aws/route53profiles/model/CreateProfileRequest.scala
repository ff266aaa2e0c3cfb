/*
 * Holds a profile name with an optional client token and optional tags. buildAwsValue unwraps the
 * name and sets each optional field on the SDK builder only when it is Present.
 */
package zio.aws.route53profiles.model

import software.amazon.awssdk.services.route53profiles.{model => sdk}
import zio.aws.route53profiles.model.primitives._
import zio.aws.core.BuilderHelper
import zio.prelude.data.Optional
import scala.jdk.CollectionConverters._

/**
 * When clientToken is Absent, the SDK fills in an idempotency token of its own.
 */
final case class CreateProfileRequest(
  name: Name,
  clientToken: Optional[ClientToken] = Optional.Absent,
  tags: Optional[Iterable[Tag]] = Optional.Absent
) {
  def buildAwsValue(): sdk.CreateProfileRequest = {
    import CreateProfileRequest.zioAwsBuilderHelper.BuilderOps
    // For example, CreateProfileRequest(Name("p")) sets only the name. Tags, when Present, are
    // each built by Tag.buildAwsValue and handed over as a Java collection.
    sdk.CreateProfileRequest
      .builder()
      .name(Name.unwrap(name))
      .optionallyWith(clientToken.map(value => ClientToken.unwrap(value)))(_.clientToken)
      .optionallyWith(tags.map(value => value.map(item => item.buildAwsValue()).asJavaCollection))(_.tags)
      .build()
  }
}

object CreateProfileRequest {
  private lazy val zioAwsBuilderHelper: BuilderHelper[sdk.CreateProfileRequest] = BuilderHelper.apply
}
