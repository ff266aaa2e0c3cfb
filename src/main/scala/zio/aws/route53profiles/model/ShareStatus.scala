/*
 * Scala mirror of the SDK's share status enum. wrap maps each SDK constant to a case object, and
 * each case object's unwrap returns that constant, so wrap(x).unwrap == x for each of the four
 * constants.
 */
package zio.aws.route53profiles.model

import software.amazon.awssdk.services.route53profiles.{model => sdk}

sealed trait ShareStatus {
  def unwrap: sdk.ShareStatus
}

object ShareStatus {
  def wrap(value: sdk.ShareStatus): ShareStatus =
    value match {
      // A value the SDK does not recognise comes back as unknownToSdkVersion rather than failing.
      case sdk.ShareStatus.UNKNOWN_TO_SDK_VERSION => unknownToSdkVersion
      case sdk.ShareStatus.NOT_SHARED             => NOT_SHARED
      case sdk.ShareStatus.SHARED_WITH_ME         => SHARED_WITH_ME
      case sdk.ShareStatus.SHARED_BY_ME           => SHARED_BY_ME
    }

  case object unknownToSdkVersion extends ShareStatus {
    override def unwrap: sdk.ShareStatus = sdk.ShareStatus.UNKNOWN_TO_SDK_VERSION
  }

  case object NOT_SHARED extends ShareStatus {
    override def unwrap: sdk.ShareStatus = sdk.ShareStatus.NOT_SHARED
  }

  case object SHARED_WITH_ME extends ShareStatus {
    override def unwrap: sdk.ShareStatus = sdk.ShareStatus.SHARED_WITH_ME
  }

  case object SHARED_BY_ME extends ShareStatus {
    override def unwrap: sdk.ShareStatus = sdk.ShareStatus.SHARED_BY_ME
  }
}
