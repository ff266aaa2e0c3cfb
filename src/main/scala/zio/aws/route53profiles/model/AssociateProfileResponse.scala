/*
 * Read-only view of the SDK response. The Wrapper reads the association once, at construction,
 * giving Absent for null and a ProfileAssociation.wrap result otherwise, and wrap is the only way
 * to get one.
 */
package zio.aws.route53profiles.model

import software.amazon.awssdk.services.route53profiles.{model => sdk}
import zio.aws.core.internal.optionalFromNullable
import zio.prelude.data.Optional

object AssociateProfileResponse {
  trait ReadOnly {
    def profileAssociation: Optional[ProfileAssociation.ReadOnly]
  }

  final private class Wrapper(impl: sdk.AssociateProfileResponse) extends ReadOnly {
    override val profileAssociation: Optional[ProfileAssociation.ReadOnly] =
      optionalFromNullable(impl.profileAssociation()).map(value => ProfileAssociation.wrap(value))
  }

  def wrap(impl: sdk.AssociateProfileResponse): ReadOnly = new Wrapper(impl)
}
