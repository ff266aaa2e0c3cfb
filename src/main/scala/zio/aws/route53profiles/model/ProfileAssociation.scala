/*
 * Converts a Route 53 Profile association between this immutable Scala model and the AWS SDK's
 * Java model of the same name. The case class builds the SDK object through its builder, one field
 * at a time. wrap goes the other way and exposes the SDK object as a ReadOnly view whose values
 * carry primitive wrapper types. asReadOnly chains both directions, and ReadOnly.asEditable copies
 * a view back into the case class. The get methods on ReadOnly turn a missing field into a failed
 * ZIO effect instead of a default value.
 */
package zio.aws.route53profiles.model

import zio.aws.core.BuilderHelper
import zio.prelude.data.Optional
import zio.aws.core.internal.optionalFromNullable

/** A direct association to a Route 53 Profile for a private hosted zone or VPC.
  *
  * @param creationTime
  *   The time that the Profile association was created.
  * @param id
  *   The ID of the Profile association.
  * @param modificationTime
  *   The last time that the Profile association was modified.
  * @param name
  *   The name of the Profile association.
  * @param ownerId
  *   The AWS account ID of the owner of the Profile association.
  * @param profileId
  *   The ID of the Profile that is associated with the private hosted zone or
  *   VPC.
  * @param resourceId
  *   The ID of the resource that the Profile is associated with.
  * @param status
  *   The status of the Profile association.
  * @param statusMessage
  *   The reason why the association is in the current status.
  */
final case class ProfileAssociation(
  creationTime: Optional[primitives.Rfc3339Timestamp] = Optional.Absent,
  id: Optional[primitives.ResourceId] = Optional.Absent,
  modificationTime: Optional[primitives.Rfc3339Timestamp] = Optional.Absent,
  name: Optional[primitives.Name] = Optional.Absent,
  ownerId: Optional[primitives.AccountId] = Optional.Absent,
  profileId: Optional[primitives.ResourceId] = Optional.Absent,
  resourceId: Optional[primitives.ResourceId] = Optional.Absent,
  status: Optional[ProfileStatus] = Optional.Absent,
  statusMessage: Optional[String] = Optional.Absent
) {
  /**
   * Each present value is unwrapped from its primitive type to the raw SDK type and handed to the
   * named builder setter through optionallyWith. For example, ProfileAssociation(id =
   * Optional.Present(x)) passes only the unwrapped id to a setter, leaving the other eight fields
   * to the builder's own state.
   */
  def buildAwsValue(): software.amazon.awssdk.services.route53profiles.model.ProfileAssociation =
    import ProfileAssociation.zioAwsBuilderHelper.BuilderOps
    software.amazon.awssdk.services.route53profiles.model.ProfileAssociation
      .builder()
      .optionallyWith(creationTime.map(value => primitives.Rfc3339Timestamp.unwrap(value)))(_.creationTime)
      .optionallyWith(id.map(value => primitives.ResourceId.unwrap(value)))(_.id)
      .optionallyWith(modificationTime.map(value => primitives.Rfc3339Timestamp.unwrap(value)))(_.modificationTime)
      .optionallyWith(name.map(value => primitives.Name.unwrap(value)))(_.name)
      .optionallyWith(ownerId.map(value => primitives.AccountId.unwrap(value)))(_.ownerId)
      .optionallyWith(profileId.map(value => primitives.ResourceId.unwrap(value)))(_.profileId)
      .optionallyWith(resourceId.map(value => primitives.ResourceId.unwrap(value)))(_.resourceId)
      .optionallyWith(status.map(value => value.unwrap))(_.status)
      .optionallyWith(statusMessage)(_.statusMessage)
      .build()

  /**
   * Builds a new SDK object and wraps it, so the view reflects the case class as it stands at the
   * time of the call.
   */
  def asReadOnly: ProfileAssociation.ReadOnly = ProfileAssociation.wrap(buildAwsValue())
}
object ProfileAssociation {
  /**
   * Being lazy, the helper is created on the first buildAwsValue call and then shared by all
   * instances.
   */
  private lazy val zioAwsBuilderHelper: BuilderHelper[software.amazon.awssdk.services.route53profiles.model.ProfileAssociation] =
    BuilderHelper.apply

  trait ReadOnly {
    /**
     * Passes the nine accessors by position in the case class's parameter order, so adding or
     * reordering a field means updating both lists together.
     */
    def asEditable: ProfileAssociation =
      ProfileAssociation(
        creationTime,
        id,
        modificationTime,
        name,
        ownerId,
        profileId,
        resourceId,
        status,
        statusMessage
      )
    def creationTime: Optional[primitives.Rfc3339Timestamp]
    def id: Optional[primitives.ResourceId]
    def modificationTime: Optional[primitives.Rfc3339Timestamp]
    def name: Optional[primitives.Name]
    def ownerId: Optional[primitives.AccountId]
    def profileId: Optional[primitives.ResourceId]
    def resourceId: Optional[primitives.ResourceId]
    def status: Optional[ProfileStatus]
    def statusMessage: Optional[String]

    /**
     * Succeeds with the value when it is present and fails with an AwsError naming the field when
     * it is absent; the eight getters below follow the same pattern, each with its own field-name
     * string.
     */
    def getCreationTime: zio.IO[zio.aws.core.AwsError, primitives.Rfc3339Timestamp] =
      zio.aws.core.AwsError.unwrapOptionField("creationTime", creationTime)

    def getId: zio.IO[zio.aws.core.AwsError, primitives.ResourceId] =
      zio.aws.core.AwsError.unwrapOptionField("id", id)

    def getModificationTime: zio.IO[zio.aws.core.AwsError, primitives.Rfc3339Timestamp] =
      zio.aws.core.AwsError.unwrapOptionField("modificationTime", modificationTime)

    def getName: zio.IO[zio.aws.core.AwsError, primitives.Name] =
      zio.aws.core.AwsError.unwrapOptionField("name", name)

    def getOwnerId: zio.IO[zio.aws.core.AwsError, primitives.AccountId] =
      zio.aws.core.AwsError.unwrapOptionField("ownerId", ownerId)

    def getProfileId: zio.IO[zio.aws.core.AwsError, primitives.ResourceId] =
      zio.aws.core.AwsError.unwrapOptionField("profileId", profileId)

    def getResourceId: zio.IO[zio.aws.core.AwsError, primitives.ResourceId] =
      zio.aws.core.AwsError.unwrapOptionField("resourceId", resourceId)

    def getStatus: zio.IO[zio.aws.core.AwsError, ProfileStatus] =
      zio.aws.core.AwsError.unwrapOptionField("status", status)

    def getStatusMessage: zio.IO[zio.aws.core.AwsError, String] =
      zio.aws.core.AwsError.unwrapOptionField("statusMessage", statusMessage)
  }
  /**
   * Every field is a val, so the SDK getters are called once, when the Wrapper is constructed, and
   * are not called again on later reads.
   */
  final private class Wrapper(
    impl: software.amazon.awssdk.services.route53profiles.model.ProfileAssociation
  ) extends ProfileAssociation.ReadOnly {
    override val creationTime: Optional[primitives.Rfc3339Timestamp] =
      // optionalFromNullable maps a null from the SDK getter to Absent before the primitive
      // wrapper is applied, so the wrapper only ever sees present values.
      optionalFromNullable(impl.creationTime())
        .map(value => primitives.Rfc3339Timestamp(value))
    override val id: Optional[primitives.ResourceId] =
      optionalFromNullable(impl.id()).map(value => primitives.ResourceId(value))
    override val modificationTime: Optional[primitives.Rfc3339Timestamp] =
      optionalFromNullable(impl.modificationTime())
        .map(value => primitives.Rfc3339Timestamp(value))
    override val name: Optional[primitives.Name] =
      optionalFromNullable(impl.name()).map(value => primitives.Name(value))
    override val ownerId: Optional[primitives.AccountId] =
      optionalFromNullable(impl.ownerId()).map(value => primitives.AccountId(value))
    override val profileId: Optional[primitives.ResourceId] =
      optionalFromNullable(impl.profileId()).map(value => primitives.ResourceId(value))
    override val resourceId: Optional[primitives.ResourceId] =
      optionalFromNullable(impl.resourceId()).map(value => primitives.ResourceId(value))
    override val status: Optional[ProfileStatus] =
      // Converts the SDK status value into the Scala ProfileStatus type.
      optionalFromNullable(impl.status()).map(value => ProfileStatus.wrap(value))
    override val statusMessage: Optional[String] =
      optionalFromNullable(impl.statusMessage())
  }

  /**
   * Only wraps impl; the field values are read once, when the Wrapper is constructed.
   */
  def wrap(
    impl: software.amazon.awssdk.services.route53profiles.model.ProfileAssociation
  ): ProfileAssociation.ReadOnly = new Wrapper(impl)
}
