/*
 * Read-only view of a profile resource association from the SDK. The private Wrapper reads every
 * getter once, when wrap is called, and stores each as an Optional, so null SDK fields become
 * Absent. Identifiers, names and timestamps are wrapped in their primitive types, and status goes
 * through ProfileStatus.wrap.
 */
package zio.aws.route53profiles.model

import software.amazon.awssdk.services.route53profiles.{model => sdk}
import zio.aws.core.internal.optionalFromNullable
import zio.prelude.data.Optional
import zio.aws.route53profiles.model.primitives._

object ProfileResourceAssociation {
  /**
   * All fields are Optional. resourceType and statusMessage stay plain Strings, while status
   * reuses the same ProfileStatus type as Profile.
   */
  trait ReadOnly {
    def creationTime: Optional[Rfc3339Timestamp]
    def id: Optional[ResourceId]
    def modificationTime: Optional[Rfc3339Timestamp]
    def name: Optional[Name]
    def ownerId: Optional[AccountId]
    def profileId: Optional[ResourceId]
    def resourceArn: Optional[Arn]
    def resourceProperties: Optional[ResourceProperties]
    def resourceType: Optional[String]
    def status: Optional[ProfileStatus]
    def statusMessage: Optional[String]
  }

  /**
   * Each val is computed once, at construction, so later reads return the stored values without
   * touching the SDK object again.
   */
  final private class Wrapper(impl: sdk.ProfileResourceAssociation) extends ReadOnly {
    override val creationTime: Optional[Rfc3339Timestamp] =
      optionalFromNullable(impl.creationTime()).map(value => Rfc3339Timestamp(value))
    override val id: Optional[ResourceId] = optionalFromNullable(impl.id()).map(value => ResourceId(value))
    override val modificationTime: Optional[Rfc3339Timestamp] =
      optionalFromNullable(impl.modificationTime()).map(value => Rfc3339Timestamp(value))
    override val name: Optional[Name] = optionalFromNullable(impl.name()).map(value => Name(value))
    override val ownerId: Optional[AccountId] = optionalFromNullable(impl.ownerId()).map(value => AccountId(value))
    override val profileId: Optional[ResourceId] =
      optionalFromNullable(impl.profileId()).map(value => ResourceId(value))
    override val resourceArn: Optional[Arn] = optionalFromNullable(impl.resourceArn()).map(value => Arn(value))
    override val resourceProperties: Optional[ResourceProperties] =
      // resourceProperties is wrapped whole in ResourceProperties, and its contents are not parsed
      // here.
      optionalFromNullable(impl.resourceProperties()).map(value => ResourceProperties(value))
    override val resourceType: Optional[String] = optionalFromNullable(impl.resourceType())
    override val status: Optional[ProfileStatus] =
      optionalFromNullable(impl.status()).map(value => ProfileStatus.wrap(value))
    override val statusMessage: Optional[String] = optionalFromNullable(impl.statusMessage())
  }

  def wrap(impl: sdk.ProfileResourceAssociation): ReadOnly = new Wrapper(impl)
}
