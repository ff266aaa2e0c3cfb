/*
 * Read-only view of a profile from the SDK. The private Wrapper reads every getter once, when wrap
 * is called, and stores each as an Optional, so null SDK fields become Absent. Strings are wrapped
 * in their primitive types, the two enums go through ShareStatus.wrap and ProfileStatus.wrap, and
 * statusMessage stays a plain String.
 */
package zio.aws.route53profiles.model

import software.amazon.awssdk.services.route53profiles.{model => sdk}
import zio.aws.core.internal.optionalFromNullable
import zio.prelude.data.Optional
import zio.aws.route53profiles.model.primitives._

object Profile {
  /**
   * Every field is Optional, id and arn included, so readers get Absent rather than null for
   * anything the service left out.
   */
  trait ReadOnly {
    def arn: Optional[Arn]
    def clientToken: Optional[ClientToken]
    def creationTime: Optional[Rfc3339Timestamp]
    def id: Optional[ResourceId]
    def modificationTime: Optional[Rfc3339Timestamp]
    def name: Optional[Name]
    def ownerId: Optional[AccountId]
    def shareStatus: Optional[ShareStatus]
    def status: Optional[ProfileStatus]
    def statusMessage: Optional[String]
  }

  final private class Wrapper(impl: sdk.Profile) extends ReadOnly {
    override val arn: Optional[Arn] = optionalFromNullable(impl.arn()).map(value => Arn(value))
    override val clientToken: Optional[ClientToken] =
      optionalFromNullable(impl.clientToken()).map(value => ClientToken(value))
    override val creationTime: Optional[Rfc3339Timestamp] =
      optionalFromNullable(impl.creationTime()).map(value => Rfc3339Timestamp(value))
    override val id: Optional[ResourceId] = optionalFromNullable(impl.id()).map(value => ResourceId(value))
    override val modificationTime: Optional[Rfc3339Timestamp] =
      optionalFromNullable(impl.modificationTime()).map(value => Rfc3339Timestamp(value))
    override val name: Optional[Name] = optionalFromNullable(impl.name()).map(value => Name(value))
    override val ownerId: Optional[AccountId] = optionalFromNullable(impl.ownerId()).map(value => AccountId(value))
    override val shareStatus: Optional[ShareStatus] =
      // The SDK enum maps to the matching ShareStatus case object, for example SHARED_BY_ME to
      // ShareStatus.SHARED_BY_ME.
      optionalFromNullable(impl.shareStatus()).map(value => ShareStatus.wrap(value))
    override val status: Optional[ProfileStatus] =
      optionalFromNullable(impl.status()).map(value => ProfileStatus.wrap(value))
    override val statusMessage: Optional[String] = optionalFromNullable(impl.statusMessage())
  }

  def wrap(impl: sdk.Profile): ReadOnly = new Wrapper(impl)
}
