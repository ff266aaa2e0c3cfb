/*
 * Converts a profile summary between an immutable Scala value with optional fields and the AWS
 * SDK's builder-made object, in both directions. buildAwsValue pushes each present field onto the
 * SDK builder. wrap puts a read-only view over an SDK object, turning nulls into Absent.
 * asEditable copies that view back into the case class.
 */
package zio.aws.route53profiles.model

import zio.ZIO
import zio.aws.core.{AwsError, BuilderHelper}
import zio.aws.core.internal.optionalFromNullable
import zio.prelude.data.Optional

/** A complex type that contains information about a profile.
  *
  * @param arn
  *   The Amazon Resource Name (ARN) of the profile.
  * @param id
  *   The ID of the profile.
  * @param name
  *   The name of the profile.
  * @param shareStatus
  *   The share status of the profile.
  */
final case class ProfileSummary(
  arn: Optional[primitives.Arn] = Optional.Absent,
  id: Optional[primitives.ResourceId] = Optional.Absent,
  name: Optional[primitives.Name] = Optional.Absent,
  shareStatus: Optional[ShareStatus] = Optional.Absent
) {
  /**
   * Each present field is unwrapped from its newtype and set through optionallyWith. Absent fields
   * are never set, so they stay unset on the SDK object. For example, name=Present("p") with the
   * rest Absent sets only the name.
   */
  def buildAwsValue(): software.amazon.awssdk.services.route53profiles.model.ProfileSummary = {
    import ProfileSummary.zioAwsBuilderHelper.BuilderOps
    software.amazon.awssdk.services.route53profiles.model.ProfileSummary.builder
      .optionallyWith(arn.map(value => primitives.Arn.unwrap(value)))(_.arn)
      .optionallyWith(id.map(value => primitives.ResourceId.unwrap(value)))(_.id)
      .optionallyWith(name.map(value => primitives.Name.unwrap(value)))(_.name)
      .optionallyWith(shareStatus.map(value => value.unwrap))(_.shareStatus)
      .build
  }
  /**
   * Builds the SDK object and then wraps it, so the view reads back what the builder received.
   */
  def asReadOnly: ProfileSummary.ReadOnly = ProfileSummary.wrap(buildAwsValue())
}
object ProfileSummary {
  /**
   * Lazy, so the helper is created on first use and then shared by every buildAwsValue call.
   */
  private lazy val zioAwsBuilderHelper: BuilderHelper[software.amazon.awssdk.services.route53profiles.model.ProfileSummary] =
    BuilderHelper.apply
  trait ReadOnly {
    def asEditable: ProfileSummary = ProfileSummary(
      arn,
      id,
      name,
      shareStatus
    )
    def arn: Optional[primitives.Arn]
    def id: Optional[primitives.ResourceId]
    def name: Optional[primitives.Name]
    def shareStatus: Optional[ShareStatus]
    /**
     * Passes the field name and fails with an AwsError when the field is Absent, instead of
     * returning an Optional.
     */
    def getArn: ZIO[Any, AwsError, primitives.Arn] = AwsError.unwrapOptionField("arn", arn)
    def getId: ZIO[Any, AwsError, primitives.ResourceId] = AwsError.unwrapOptionField("id", id)
    def getName: ZIO[Any, AwsError, primitives.Name] = AwsError.unwrapOptionField("name", name)
    def getShareStatus: ZIO[Any, AwsError, ShareStatus] = AwsError.unwrapOptionField("shareStatus", shareStatus)
  }
  private final class Wrapper(
    impl: software.amazon.awssdk.services.route53profiles.model.ProfileSummary
  ) extends ProfileSummary.ReadOnly {
    /**
     * The vals are computed once when the wrapper is built, and a null SDK field becomes Absent.
     */
    override val arn: Optional[primitives.Arn] = optionalFromNullable(impl.arn).map(value => primitives.Arn(value))
    override val id: Optional[primitives.ResourceId] =
      optionalFromNullable(impl.id).map(value => primitives.ResourceId(value))
    override val name: Optional[primitives.Name] = optionalFromNullable(impl.name).map(value => primitives.Name(value))
    override val shareStatus: Optional[ShareStatus] =
      // ShareStatus.wrap maps the SDK enum value to the Scala ShareStatus.
      optionalFromNullable(impl.shareStatus).map(value => ShareStatus.wrap(value))
  }
  def wrap(impl: software.amazon.awssdk.services.route53profiles.model.ProfileSummary): ProfileSummary.ReadOnly =
    new Wrapper(impl)
}
