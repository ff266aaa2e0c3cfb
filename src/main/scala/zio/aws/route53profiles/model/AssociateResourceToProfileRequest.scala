/*
 * Holds a Route 53 Profiles request for associating a resource with a profile as an immutable case
 * class, and converts it both ways against the AWS SDK request type. buildAwsValue unwraps the
 * typed fields into the SDK builder, while wrap turns an SDK object into the ReadOnly view backed
 * by the private Wrapper. asReadOnly chains the two, so a read-only copy always passes through an
 * SDK object first. asEditable on ReadOnly rebuilds the case class.
 */
package zio.aws.route53profiles.model

import zio.aws.core.BuilderHelper
import zio.aws.core.internal.optionalFromNullable
import zio.prelude.data.Optional
import zio.aws.route53profiles.model.primitives._
import zio.ZIO
import zio.aws.core.AwsError

final case class AssociateResourceToProfileRequest(
  name: Name,
  profileId: ResourceId,
  resourceArn: Arn,
  resourceProperties: Optional[ResourceProperties] = Optional.Absent
) {
  def buildAwsValue(): software.amazon.awssdk.services.route53profiles.model.AssociateResourceToProfileRequest = {
    import AssociateResourceToProfileRequest.zioAwsBuilderHelper.BuilderOps
    software.amazon.awssdk.services.route53profiles.model.AssociateResourceToProfileRequest
      .builder()
      .name(Name.unwrap(name))
      .profileId(ResourceId.unwrap(profileId))
      .resourceArn(Arn.unwrap(resourceArn))
      .optionallyWith(resourceProperties.map(value => ResourceProperties.unwrap(value)))(_.resourceProperties)
      .build()
  }

  def asReadOnly: AssociateResourceToProfileRequest.ReadOnly =
    AssociateResourceToProfileRequest.wrap(buildAwsValue())
}

object AssociateResourceToProfileRequest {
  private lazy val zioAwsBuilderHelper
    : BuilderHelper[software.amazon.awssdk.services.route53profiles.model.AssociateResourceToProfileRequest] =
    BuilderHelper.apply

  trait ReadOnly {
    def asEditable: AssociateResourceToProfileRequest =
      AssociateResourceToProfileRequest(
        name = name,
        profileId = profileId,
        resourceArn = resourceArn,
        resourceProperties = resourceProperties
      )
    def name: Name
    def profileId: ResourceId
    def resourceArn: Arn
    def resourceProperties: Optional[ResourceProperties]
    def getName: ZIO[Any, Nothing, Name] =
      ZIO.succeed(name)
    def getProfileId: ZIO[Any, Nothing, ResourceId] =
      ZIO.succeed(profileId)
    def getResourceArn: ZIO[Any, Nothing, Arn] =
      ZIO.succeed(resourceArn)
    /**
     * Unlike the other getters, this one can fail: an Absent field yields an AwsError naming
     * "resourceProperties" instead of a value.
     */
    def getResourceProperties: ZIO[Any, AwsError, ResourceProperties] =
      AwsError.unwrapOptionField("resourceProperties", resourceProperties)
  }

  final private class Wrapper(
    impl: software.amazon.awssdk.services.route53profiles.model.AssociateResourceToProfileRequest
  ) extends AssociateResourceToProfileRequest.ReadOnly {
    /**
     * Each field is read from the SDK object once, when the Wrapper is built, and kept as a val.
     */
    override val name: Name         = Name(impl.name())
    override val profileId: ResourceId = ResourceId(impl.profileId())
    override val resourceArn: Arn      = Arn(impl.resourceArn())
    override val resourceProperties: Optional[ResourceProperties] =
      // A null from the SDK getter becomes Optional.Absent here, which lets getResourceProperties
      // report the field as missing.
      optionalFromNullable(impl.resourceProperties()).map(value => ResourceProperties(value))
  }

  def wrap(
    impl: software.amazon.awssdk.services.route53profiles.model.AssociateResourceToProfileRequest
  ): AssociateResourceToProfileRequest.ReadOnly = new Wrapper(impl)
}
